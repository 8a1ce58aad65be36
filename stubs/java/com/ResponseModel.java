// Stand-in for the bundled ads SDK's mediation adapter listener.
package com;

public class ResponseModel {
}
