/*
 * The three states a Resource can be in, set by Resource's factory methods.
 */
package com.wellavel.deliveroo.data;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
