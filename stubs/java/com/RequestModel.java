// Stand-in for the bundled ads SDK's mediation adapter model.
package com;

public interface RequestModel {
}
