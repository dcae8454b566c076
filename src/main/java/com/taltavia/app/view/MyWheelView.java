/*
 * Declares an empty public class with no fields or methods.
 */
package com.taltavia.app.view;

public class MyWheelView {

}
