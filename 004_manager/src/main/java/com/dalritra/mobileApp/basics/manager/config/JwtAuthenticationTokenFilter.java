/*
 * Per-request filter that turns a token header into an authenticated principal. It reads the
 * header named at construction and resolves the user through AuthService. When a user comes back,
 * it stores an authentication carrying that user's authorities in the SecurityContext. Requests
 * without a valid token pass on unauthenticated and are left to the security rules.
 */
package com.dalritra.mobileApp.basics.manager.config;

import com.dalritra.mobileApp.basics.manager.module.auth.UserDetail;
import com.dalritra.mobileApp.basics.manager.service.AuthService;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.filter.OncePerRequestFilter;

/**
 * @desc 把请求头里token的用户放入安全上下文
 */
public class JwtAuthenticationTokenFilter extends OncePerRequestFilter {

    private final AuthService authService;
    private final String tokenHeader;

    public JwtAuthenticationTokenFilter(AuthService authService, String tokenHeader) {
        this.authService = authService;
        this.tokenHeader = tokenHeader;
    }

    @Override
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws ServletException, IOException {
        String token = request.getHeader(tokenHeader);
        // A missing header skips the lookup; AuthServiceImpl returns null for a revoked, expired,
        // invalid or unknown token.
        UserDetail user = token == null ? null : authService.getUserByToken(token);
        if (user != null) {
            SecurityContextHolder.getContext().setAuthentication(
                    new UsernamePasswordAuthenticationToken(user, null, user.getAuthorities()));
        }
        // The chain always continues here; an unauthenticated request is refused later, and only
        // if it targets a protected path.
        chain.doFilter(request, response);
    }
}
