package com;

public class ConfigStrings {
    public ConfigStrings() {
    }

    public String primary;
    public String secondary;

    public String tertiary;
    public String quaternary;
}
