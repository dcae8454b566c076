/*
 * Declares no members, so an instance holds no data.
 */
package com.taltavia.app.data.register;

public class SplashInfo {
}
