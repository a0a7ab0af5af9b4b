/*
 * Declares an empty reply type with one empty nested class.
 */
package com.caldetec.networkResponce;

public class ComplainResponse {

    public static class Complain {
    }
}
