/*
 * Annotation kept only in source; its empty target list permits no declaration site.
 */
package com.ai.tutor.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({})
public @interface MessagePayload {
}
