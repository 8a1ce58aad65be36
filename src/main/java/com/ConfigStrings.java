/*
 * Mutable holder of four public strings, with no logic or validation.
 */
package com;

public class ConfigStrings {
    public ConfigStrings() {
    }

    public String name;
    public String packageName;

    public String iconUrl;
    public String description;
}
