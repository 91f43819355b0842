/* Stand-in for the hyphenate IM SDK (checked exception of server calls): declared by the calls that would reach the cloud service. */
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
}
