package com.belnovel.audio.data;

import java.util.List;

import earbud.KeyFunction;

/**
 * The key settings of the connected earbuds: the click actions and functions the product offers,
 * and the function set on each bud for a single, double, triple and long click.
 */
public class UiInfo {

    private List uiActionList;
    private List uiFunctionList;
    private KeyFunction leftOneClickFunction = KeyFunction.NONE;
    private KeyFunction leftTwoClickFunction = KeyFunction.NONE;
    private KeyFunction leftThreeClickFunction = KeyFunction.NONE;
    private KeyFunction leftLongClickFunction = KeyFunction.NONE;
    private KeyFunction rightOneClickFunction = KeyFunction.NONE;
    private KeyFunction rightTwoClickFunction = KeyFunction.NONE;
    private KeyFunction rightThreeClickFunction = KeyFunction.NONE;
    private KeyFunction rightLongClickFunction = KeyFunction.NONE;

    public List getUiActionList() {
        return uiActionList;
    }

    public void setUiActionList(List uiActionList) {
        this.uiActionList = uiActionList;
    }

    public List getUiFunctionList() {
        return uiFunctionList;
    }

    public void setUiFunctionList(List uiFunctionList) {
        this.uiFunctionList = uiFunctionList;
    }

    public KeyFunction getLeftOneClickFunction() {
        return leftOneClickFunction;
    }

    public void setLeftOneClickFunction(KeyFunction function) {
        this.leftOneClickFunction = function;
    }

    public KeyFunction getLeftTwoClickFunction() {
        return leftTwoClickFunction;
    }

    public void setLeftTwoClickFunction(KeyFunction function) {
        this.leftTwoClickFunction = function;
    }

    public KeyFunction getLeftThreeClickFunction() {
        return leftThreeClickFunction;
    }

    public void setLeftThreeClickFunction(KeyFunction function) {
        this.leftThreeClickFunction = function;
    }

    public KeyFunction getLeftLongClickFunction() {
        return leftLongClickFunction;
    }

    public void setLeftLongClickFunction(KeyFunction function) {
        this.leftLongClickFunction = function;
    }

    public KeyFunction getRightOneClickFunction() {
        return rightOneClickFunction;
    }

    public void setRightOneClickFunction(KeyFunction function) {
        this.rightOneClickFunction = function;
    }

    public KeyFunction getRightTwoClickFunction() {
        return rightTwoClickFunction;
    }

    public void setRightTwoClickFunction(KeyFunction function) {
        this.rightTwoClickFunction = function;
    }

    public KeyFunction getRightThreeClickFunction() {
        return rightThreeClickFunction;
    }

    public void setRightThreeClickFunction(KeyFunction function) {
        this.rightThreeClickFunction = function;
    }

    public KeyFunction getRightLongClickFunction() {
        return rightLongClickFunction;
    }

    public void setRightLongClickFunction(KeyFunction function) {
        this.rightLongClickFunction = function;
    }

    @Override
    public String toString() {
        return "UiInfo{left=[" + leftOneClickFunction + ", " + leftTwoClickFunction + ", " + leftThreeClickFunction + ", " + leftLongClickFunction
                + "], right=[" + rightOneClickFunction + ", " + rightTwoClickFunction + ", " + rightThreeClickFunction + ", " + rightLongClickFunction + "]}";
    }
}
