/*
 * Message strings the router uses when initialisation is missing, query parameters fail to parse
 * or a URL fails the scheme check.
 */
package com.fentedor.maxim.router.constant;

public class RouterError {
  public static final String ROUTER_INIT_ERROR = "RouterManager::Init::Invoke init(context) first!";
  public static final String ROUTER_PARSE_PARAMS_ERROR = "parse url params error";
  public static final String ROUTER_URL_ERROR = "router url format error";
}
