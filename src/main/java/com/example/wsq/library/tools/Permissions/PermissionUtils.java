/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.example.wsq.library.tools.Permissions;

public class PermissionUtils {}
