/*
 * Runtime-readable field annotation giving a required name, plus an optional label (empty by
 * default), a required flag (false) and a visibility flag (true).
 */
package com.telnolio.glycuresisserviceclient.listener;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewField {
    public  String name();

    public  String label() default "";
    public  boolean required() default false;
    public  boolean visible() default true;
}
