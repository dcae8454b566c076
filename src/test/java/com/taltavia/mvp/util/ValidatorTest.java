/*
 * Sets the accepted shapes of Validator's checks: an 18-character ID number with a real birth date
 * and a matching final check character (a digit, or X in either case, only at the end), an
 * 11-digit mobile number beginning with 1 and a second digit from 3 to 9, and an email address
 * with one @ and a dotted domain whose last part has at least two characters.
 */
package com.taltavia.mvp.util;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ValidatorTest {

    @Test
    public void idCardChecksBirthDateAndCheckDigit() {
        assertTrue(Validator.isIDCard("11010519491231002X"));
        assertTrue(Validator.isIDCard("11010519491231002x"));
        assertTrue(Validator.isIDCard("440306199003071232"));
        assertTrue(Validator.isIDCard("320102198802290011")); // 闰年 2 月 29 日
        // Weighting the first 17 digits by 7,9,10,5,8,4,2,1,6,3,7,9,10,5,8,4,2 gives 252; 252 mod
        // 11 is 10, whose check character is 2, so the ...1232 form passes and ...1233 does not.
        assertFalse(Validator.isIDCard("440306199003071233")); // 校验码不对
        assertFalse(Validator.isIDCard("110105194902310026")); // 2 月 31 日
        assertFalse(Validator.isIDCard("320102198702290014")); // 平年没有 2 月 29 日
        assertFalse(Validator.isIDCard("11010519491231002")); // 17 位
        assertFalse(Validator.isIDCard("1101051949123100X2")); // X 只能在末位
        assertFalse(Validator.isIDCard(""));
    }

    @Test
    public void mobileIsElevenDigitsStartingWith13To19() {
        assertTrue(Validator.isMobile("13812345678"));
        assertTrue(Validator.isMobile("19912345678"));
        assertFalse(Validator.isMobile("12812345678"));
        assertFalse(Validator.isMobile("1381234567"));
        assertFalse(Validator.isMobile("138123456789"));
        assertFalse(Validator.isMobile("+8613812345678"));
        assertFalse(Validator.isMobile("1381234567a"));
    }

    @Test
    public void emailNeedsNameAtDomainWithSuffix() {
        assertTrue(Validator.isEmail("student@taltavia.example"));
        assertTrue(Validator.isEmail("a.b+c_1@mail.school-x.com.cn"));
        assertFalse(Validator.isEmail("student@localhost"));
        assertFalse(Validator.isEmail("student.taltavia.example"));
        assertFalse(Validator.isEmail("a@@b.com"));
        assertFalse(Validator.isEmail("@b.com"));
        assertFalse(Validator.isEmail("a@b.c"));
        assertFalse(Validator.isEmail("a b@c.com"));
    }
}
