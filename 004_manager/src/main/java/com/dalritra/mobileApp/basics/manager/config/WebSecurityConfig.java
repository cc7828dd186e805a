/*
 * Builds the manager's HTTP security. CSRF is off and no sessions are kept. A fixed list of login
 * and API-doc paths is open to all, and every other path needs authentication. Only
 * JwtAuthenticationTokenFilter supplies that authentication, reading the header named by
 * jwt.header.
 */
package com.dalritra.mobileApp.basics.manager.config;

import com.dalritra.mobileApp.basics.manager.service.AuthService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;
import org.springframework.security.config.http.SessionCreationPolicy;
import org.springframework.security.web.authentication.LoginUrlAuthenticationEntryPoint;
import org.springframework.security.web.authentication.UsernamePasswordAuthenticationFilter;

/**
 * @desc 无状态的token安全设置: 登陆路径和接口文档开放, 其余没有有效token时按 /login/login 回答
 */
@Configuration
@EnableWebSecurity
public class WebSecurityConfig extends WebSecurityConfigurerAdapter {

    @Value("${jwt.header}")
    private String tokenHeader;

    @Autowired
    private AuthService authService;

    @Override
    protected void configure(HttpSecurity http) throws Exception {
        // An unauthenticated request to a protected path is forwarded, not redirected, to
        // /login/login, so the client gets that endpoint's reply at the URL it asked for.
        LoginUrlAuthenticationEntryPoint entryPoint = new LoginUrlAuthenticationEntryPoint("/login/login");
        entryPoint.setUseForward(true);
        // STATELESS means every request must carry its token; the token filter runs before the
        // form-login filter, so the security context is filled before authorization is checked.
        http.csrf().disable()
                .sessionManagement().sessionCreationPolicy(SessionCreationPolicy.STATELESS).and()
                .authorizeRequests()
                .antMatchers("/login/form", "/login/logout", "/login/user", "/login/login", "/login/login-error",
                        "/v2/api-docs", "/swagger-resources/**", "/swagger-ui.html", "/webjars/**").permitAll()
                .anyRequest().authenticated().and()
                .exceptionHandling().authenticationEntryPoint(entryPoint).and()
                .addFilterBefore(new JwtAuthenticationTokenFilter(authService, tokenHeader),
                        UsernamePasswordAuthenticationFilter.class);
    }
}
