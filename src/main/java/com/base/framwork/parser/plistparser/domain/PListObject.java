package com.base.framwork.parser.plistparser.domain;

/**
 * One value of a plist: an array, a dict or a string.
 */
public abstract class PListObject {
}
