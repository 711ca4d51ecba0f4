package com.selviro.ai.constant;

/**
 * The two sides of a translated conversation: A speaks the first language, B the second.
 */
public enum Role {
    A,
    B
}
