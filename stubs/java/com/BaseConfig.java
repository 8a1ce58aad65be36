// Stand-in for the bundled ads SDK's ad configuration that makes its loading tasks.
package com;

public interface BaseConfig {
    TaskBuilder taskBuilder();
}
