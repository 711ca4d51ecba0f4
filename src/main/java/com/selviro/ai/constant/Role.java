package com.selviro.ai.constant;

/**
 * The two speakers of a translated conversation: A speaks the first language, B the second.
 */
public enum Role {
    A,
    B
}
