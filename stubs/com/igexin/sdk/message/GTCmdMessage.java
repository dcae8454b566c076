// Stand-in for Getui's GTCmdMessage: the result of a push command (the stand-in runs no commands, so none is sent)
package com.igexin.sdk.message;

public class GTCmdMessage {
}
