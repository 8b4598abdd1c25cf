/*
 * Adds a filename field; only the implicit no-argument constructor exists, so fields are assigned
 * directly.
 */
package com.welvonor.www.HTTP_API.model;

public class ResultWordImageUpload extends ResultBase {
    public String filename;
}
