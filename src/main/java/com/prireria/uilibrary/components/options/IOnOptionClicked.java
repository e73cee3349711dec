/*
 * Callback interface that declares one void method, onOptionClicked, which takes no arguments.
 */
package com.prireria.uilibrary.components.options;

public interface IOnOptionClicked {
    void onOptionClicked();
}
