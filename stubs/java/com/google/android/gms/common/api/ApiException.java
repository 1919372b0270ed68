// Stand-in for Play services' ApiException: a failed call with its status code.
package com.google.android.gms.common.api;

import d.d.a.b.e.l.b_2;

public class ApiException extends b_2 {

    public ApiException(int statusCode) {
        super(statusCode + ": the call ended without a result");
    }
}
