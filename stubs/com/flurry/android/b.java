/*
 * Stand-in for the analytics agent's session listener (not served here): told once a session has
 * started.
 */
package com.flurry.android;

public interface b {
    void a();
}
