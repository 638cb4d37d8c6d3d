/*
 * Callback through which a screen receives the province list to display.
 */
package com.dralevo.choose_address;

import java.util.List;

public interface AddressListView {

  void showProvinces(List provinces);

}
