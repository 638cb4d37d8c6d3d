package com.dralevo.view;

import android.os.Bundle;

public interface ExchangeRequest {
    public Bundle submit(String password,String address_id,String message);
}
