/*
 * Holds one province name and its list of cities. The XML handler sets an empty ArrayList when a
 * province starts and appends to it on each closing city tag.
 */
package com.dralevo.choose_address;

import java.util.List;

public class ProvinceModel {
 
  private String name;
 
  private List<CityModel> cities;
 
  public String getName() {
    return name;
  }
 
  public void setName(String name) {
    this.name = name;
  }
 
  /**
   * The list is kept by reference, so later additions made through getCities show up here.
   */
  public void setCities(List<CityModel> cities) {
    this.cities = cities;
  }
 
  public List<CityModel> getCities() {
    return cities;
  }
 
  @Override
  public String toString() {
    return "ProvinceModel [name=" + name + ", cityList=" + cities + "]";
  }
}
