/*
 * Declares an empty class that has no members.
 */
package com.lanterix.flp.flpusacatalog;

public class OnInitializationCompleteListener {
}
