// Stand-in for Play services' Scope (an OAuth scope): only its array type is used.
package com.google.android.gms.common.api;

public final class Scope {
}
