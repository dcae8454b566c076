/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.taltavia.app.data;

public class ReturnInfo {
}
