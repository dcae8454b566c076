// Stand-in for Getui's GTNotificationMessage: a notification push message (the stand-in delivers pass-through messages only)
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
