/*
 * Builds a province loader, which parses at construction, and passes its list to the view on each
 * loadAddresses call.
 */
package com.dralevo.choose_address;

public class AddressPresenter {

  AddressListView view;
  ProvinceDataLoader dataLoader;

  public AddressPresenter(AddressListView view) {
    this.view = view;
    dataLoader = new ProvinceDataLoader();
  }

  public void loadAddresses() {
    view.showProvinces(dataLoader.provinces);
  }

}
