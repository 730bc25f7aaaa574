package com.syvovan.HaiJiang.inject.utils;

import javax.annotation.processing.Messager;
import javax.tools.Diagnostic;

/**
 * Processor log: messages go to the compiler's Messager as notes.
 */
public class Log {

    private Messager messager;

    private Log(Messager messager) {
        this.messager = messager;
    }

    public static Log newLog(Messager messager) {
        return new Log(messager);
    }

    public void i(String msg) {
        messager.printMessage(Diagnostic.Kind.NOTE, msg);
    }
}
