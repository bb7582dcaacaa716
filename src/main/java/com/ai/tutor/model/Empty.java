package com.ai.tutor.model;

/*
 * An object that contains nothing.
 */
public final class Empty {
}
