// Stand-in for the bundled ads SDK's failure to process a URL.
package com;

public class ProcessingException extends Exception {
}
