/*
 * Runtime-readable class annotation carrying a required title and an optional description that
 * defaults to an empty string.
 */
package com.telnolio.glycuresisserviceclient.listener;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于标注类的标题和描述
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PageTitle {
    public String value();
    public String description() default "";
}
