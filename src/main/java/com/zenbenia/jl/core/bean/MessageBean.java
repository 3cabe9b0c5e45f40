/*
 * A message as parsed from the messages answer: a title and its content.
 */
package com.zenbenia.jl.core.bean;

public class MessageBean {

    public String title;
    public String content;
}
