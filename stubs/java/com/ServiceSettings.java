// Stand-in for the bundled ads SDK's settings of a service.
package com;

public interface ServiceSettings {
}
