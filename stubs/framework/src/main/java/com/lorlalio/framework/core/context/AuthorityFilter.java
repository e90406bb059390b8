/*
 * Stand-in for the maker's framework (not served): the sign-in service is not rebuilt, so the
 * caller is taken from the authority request header.
 */
package com.lorlalio.framework.core.context;

import feign.RequestInterceptor;
import feign.RequestTemplate;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Component;
import org.springframework.web.filter.OncePerRequestFilter;

/**
 * Fills {@link InvocationInfoProxy} from each request's authority header, and passes the same
 * header on to every service client call made while the request runs.
 */
@Component
public class AuthorityFilter extends OncePerRequestFilter implements RequestInterceptor {

    @Override
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws ServletException, IOException {
        InvocationInfoProxy.fromAuthority(request.getHeader(InvocationInfoProxy.AUTHORITY));
        try {
            chain.doFilter(request, response);
        } finally {
            InvocationInfoProxy.reset();
        }
    }

    @Override
    public void apply(RequestTemplate template) {
        String authority = InvocationInfoProxy.currentAuthority();
        if (authority != null) {
            template.header(InvocationInfoProxy.AUTHORITY, authority);
        }
    }
}
