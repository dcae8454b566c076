/*
 * Has no fields or methods; instances carry no data at all.
 */
package com.taltavia.app.data.personal;

public class PersonalBean {
}
