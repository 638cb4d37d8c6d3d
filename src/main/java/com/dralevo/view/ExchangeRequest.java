/*
 * Contract for submitting an account, a mobile number and a real name, returning a Bundle.
 */
package com.dralevo.view;

import android.os.Bundle;

public interface ExchangeRequest {
    public Bundle submit(String account,String mobile,String realName);
}
