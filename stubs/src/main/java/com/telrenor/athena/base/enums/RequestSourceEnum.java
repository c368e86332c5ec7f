package com.telrenor.athena.base.enums;

/**
 * Stand-in for the maker's base library, which can't be had: where a request comes from.
 */
public enum RequestSourceEnum {
  APP,
  WEB,
  INTERNAL
}
