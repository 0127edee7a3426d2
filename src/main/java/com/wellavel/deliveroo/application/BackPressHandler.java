/*
 * Lets a fragment consume a back press; returning true makes BaseActivity skip its default
 * handling.
 */
package com.wellavel.deliveroo.application;

public interface BackPressHandler {
    boolean handlesBackPress();
}
