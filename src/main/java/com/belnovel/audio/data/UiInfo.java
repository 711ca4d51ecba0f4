/*
 * Holds the key screen's state: the lists of offered click types and functions, and the function
 * bound to each of eight slots, one to three clicks and a long press on each side. Each slot has
 * its own getter and setter, and nothing checks a setting against the offered lists. The two lists
 * stay null until set, while every slot starts at KeyFunction.NONE, so a slot reads NONE until
 * something assigns it.
 */
package com.belnovel.audio.data;

import java.util.List;

import earbud.ClickType;
import earbud.KeyFunction;

/**
 * The earbuds' key settings as the key screen shows them: the function on each side for one, two
 * and three clicks and a long press, with the click types and functions the product offers.
 */
public class UiInfo {
    /**
     * The offered click types; null until setUiActionList is called, and kept as the very list
     * passed in.
     */
    private List<ClickType> uiActionList;
    /**
     * The offered functions; like the action list, null until set and kept by reference, so later
     * changes to the caller's list show here.
     */
    private List<KeyFunction> uiFunctionList;
    /**
     * All eight slots start at KeyFunction.NONE, so an unset slot reads NONE rather than null; a
     * setter given null does store null.
     */
    private KeyFunction leftOneClickFunction = KeyFunction.NONE;
    private KeyFunction leftTwoClickFunction = KeyFunction.NONE;
    private KeyFunction leftThreeClickFunction = KeyFunction.NONE;
    private KeyFunction leftLongClickFunction = KeyFunction.NONE;
    private KeyFunction rightOneClickFunction = KeyFunction.NONE;
    private KeyFunction rightTwoClickFunction = KeyFunction.NONE;
    private KeyFunction rightThreeClickFunction = KeyFunction.NONE;
    private KeyFunction rightLongClickFunction = KeyFunction.NONE;

    public List<ClickType> getUiActionList() {
        return uiActionList;
    }

    public void setUiActionList(List<ClickType> uiActionList) {
        this.uiActionList = uiActionList;
    }

    public List<KeyFunction> getUiFunctionList() {
        return uiFunctionList;
    }

    public void setUiFunctionList(List<KeyFunction> uiFunctionList) {
        this.uiFunctionList = uiFunctionList;
    }

    public KeyFunction getLeftOneClickFunction() {
        return leftOneClickFunction;
    }

    public void setLeftOneClickFunction(KeyFunction function) {
        leftOneClickFunction = function;
    }

    public KeyFunction getLeftTwoClickFunction() {
        return leftTwoClickFunction;
    }

    public void setLeftTwoClickFunction(KeyFunction function) {
        leftTwoClickFunction = function;
    }

    public KeyFunction getLeftThreeClickFunction() {
        return leftThreeClickFunction;
    }

    public void setLeftThreeClickFunction(KeyFunction function) {
        leftThreeClickFunction = function;
    }

    public KeyFunction getLeftLongClickFunction() {
        return leftLongClickFunction;
    }

    public void setLeftLongClickFunction(KeyFunction function) {
        leftLongClickFunction = function;
    }

    public KeyFunction getRightOneClickFunction() {
        return rightOneClickFunction;
    }

    public void setRightOneClickFunction(KeyFunction function) {
        rightOneClickFunction = function;
    }

    public KeyFunction getRightTwoClickFunction() {
        return rightTwoClickFunction;
    }

    public void setRightTwoClickFunction(KeyFunction function) {
        rightTwoClickFunction = function;
    }

    public KeyFunction getRightThreeClickFunction() {
        return rightThreeClickFunction;
    }

    public void setRightThreeClickFunction(KeyFunction function) {
        rightThreeClickFunction = function;
    }

    public KeyFunction getRightLongClickFunction() {
        return rightLongClickFunction;
    }

    public void setRightLongClickFunction(KeyFunction function) {
        rightLongClickFunction = function;
    }

    @Override
    public String toString() {
        // Prints the four left slots and then the four right slots, separated by slashes, in the
        // order one, two and three clicks, then long press; the two offered lists are left out.
        return "UiInfo{left=" + leftOneClickFunction + "/" + leftTwoClickFunction + "/" + leftThreeClickFunction + "/"
                + leftLongClickFunction + ", right=" + rightOneClickFunction + "/" + rightTwoClickFunction + "/"
                + rightThreeClickFunction + "/" + rightLongClickFunction + "}";
    }
}
