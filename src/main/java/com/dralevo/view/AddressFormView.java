package com.dralevo.view;

import com.dralevo.view2.Lifecycle;

public interface AddressFormView extends Lifecycle {
    void setReceiverName(String name);
    String getReceiverName();
    void setPhone(String mobile);
    void setProvince(String province);
    void setDistrict(String city);
    void setStreet(String street);
    void setPostcode(String postcode);
    void setDetail(String detail);
    void setDefaultAddress(boolean isDefault);
    void showLoading();
    void showToast(String msg);
    void close();
}
