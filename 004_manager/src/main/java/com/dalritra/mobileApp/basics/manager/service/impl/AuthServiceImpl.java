/*
 * Issues and checks HS512 JWTs for manager users. Login compares the password with the BCrypt hash
 * from AuthMapper and signs a token whose subject is the username. getUserByToken reverses this:
 * it verifies the signature and expiry, then reloads the user and role by that subject. Logout
 * records revoked tokens in an in-memory set that is checked before every parse, so revocation
 * lasts only as long as this process. Refresh issues a new token for any user the old token still
 * resolves to.
 */
package com.dalritra.mobileApp.basics.manager.service.impl;

import com.dalritra.mobileApp.basics.manager.mapper.AuthMapper;
import com.dalritra.mobileApp.basics.manager.module.auth.ResponseUserToken;
import com.dalritra.mobileApp.basics.manager.module.auth.UserDetail;
import com.dalritra.mobileApp.basics.manager.service.AuthService;
import com.dalritra.mobileApp.common.base.exception.BusinessException;
import com.dalritra.mobileApp.common.util.wrapper.ErrorEnum;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.stereotype.Service;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.JwtException;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

@Service
public class AuthServiceImpl implements AuthService {

    @Autowired
    private AuthMapper authMapper;

    @Value("${jwt.secret}")
    private String secret;

    @Value("${jwt.expiration}")
    private long expiration;

    /**
     * BCrypt salts every hash, so the same password encodes differently each time; matches checks
     * a raw password against a stored hash.
     */
    private final PasswordEncoder passwordEncoder = new BCryptPasswordEncoder();

    /** 已退出登陆的token(仅存于本服务内存) */
    private final Set<String> loggedOut = ConcurrentHashMap.newKeySet();

    @Override
    public UserDetail register(UserDetail userDetail) {
        // The raw password on the passed object is replaced by its hash, and getRole() must be
        // non-null for the role link below.
        userDetail.setPassword(passwordEncoder.encode(userDetail.getPassword()));
        authMapper.insert(userDetail);
        authMapper.insertRole(userDetail.getId(), userDetail.getRole().getId());
        return userDetail;
    }

    @Override
    public ResponseUserToken login(String userName, String password) throws BusinessException {
        UserDetail user = authMapper.findByUsername(userName);
        // An unknown user and a wrong password raise the same error, so the reply does not reveal
        // which check failed.
        if (user == null || !passwordEncoder.matches(password, user.getPassword())) {
            throw new BusinessException(ErrorEnum.TOKEN_VERIFICATION_FAILED.getErrCode(), ErrorEnum.TOKEN_VERIFICATION_FAILED.getDesc());
        }
        user.setRole(authMapper.findRoleByUserId(user.getId()));
        return new ResponseUserToken(createToken(userName), user);
    }

    @Override
    public void logout(String token) {
        // 已过期(或无效)的token无需再记为已退出
        loggedOut.removeIf(t -> claims(t) == null);
        // The token is added even if it is invalid; it is pruned again on the next logout.
        loggedOut.add(token);
    }

    @Override
    public ResponseUserToken refresh(String oldToken) {
        UserDetail user = getUserByToken(oldToken);
        // Null when the old token is revoked, expired or invalid, or its user no longer exists;
        // the old token stays valid after the new one is issued.
        return user == null ? null : new ResponseUserToken(createToken(user.getUsername()), user);
    }

    @Override
    public UserDetail getUserByToken(String token) {
        // Checked first, because a revoked token still has a valid signature and expiry.
        if (loggedOut.contains(token)) {
            return null;
        }
        Claims claims = claims(token);
        if (claims == null) {
            return null;
        }
        // The user is reloaded on every call, so a deleted account stops resolving even with an
        // unexpired token.
        UserDetail user = authMapper.findByUsername(claims.getSubject());
        if (user != null) {
            user.setRole(authMapper.findRoleByUserId(user.getId()));
        }
        return user;
    }

    private String createToken(String userName) {
        long now = System.currentTimeMillis();
        // expiration is in seconds, so 3600 gives an expiry one hour after issue. The random id
        // gives two logins in the same second different tokens, so revoking one leaves the other
        // valid.
        return Jwts.builder().setId(UUID.randomUUID().toString()).setSubject(userName)
                .setIssuedAt(new Date(now)).setExpiration(new Date(now + expiration * 1000))
                .signWith(SignatureAlgorithm.HS512, key()).compact();
    }

    /** token的内容，已过期或无效时为null */
    private Claims claims(String token) {
        try {
            // A bad signature, expiry, malformed text or a null or empty token leads jjwt to throw
            // JwtException or IllegalArgumentException, which become null here.
            return Jwts.parser().setSigningKey(key()).parseClaimsJws(token).getBody();
        } catch (JwtException | IllegalArgumentException e) {
            return null;
        }
    }

    private byte[] key() {
        // The UTF-8 bytes of jwt.secret are the HMAC key for both signing and checking, so
        // changing the secret invalidates every issued token.
        return secret.getBytes(StandardCharsets.UTF_8);
    }
}
