/*
 * Declares a type parameter T but no fields or methods.
 */
package com.taltavia.app.data.examenter;

public class SchoolProInfo<T> {
}
