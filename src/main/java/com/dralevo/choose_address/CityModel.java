/*
 * Plain holder for one city name, filled by the province XML handler; toString shows the name in
 * brackets.
 */
package com.dralevo.choose_address;

public class CityModel {
  private String name;
 
  public String getName() {
    return name;
  }
 
  public void setName(String name) {
    this.name = name;
  }
 
  @Override
  public String toString() {
    return "CityModel [name=" + name  + "]";
  }
}
