package com.dalritra.mobileApp.stubs.pasm;

import com.dalritra.accredit.api.SecurityService;
import com.dalritra.accredit.common.value.User;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.remoting.rmi.RmiServiceExporter;

/**
 * Stand-in for PASM, the outside sign-in (security) system that 013_quartz's UsersTask reads its users from.
 * Exports a SecurityService as "securityManager" on an RMI registry through Spring's RmiServiceExporter
 * (what 013's RmiProxyFactoryBean asks for) and answers getAllUsers() with the users of a data file, read
 * again on each call. File: one user a line, comma-separated
 * userAccount,userID,userName,pass,city,deptName,email,mobile,telephone; lines starting with # are skipped.
 * Start: java -jar stub-pasm-1.0.0-exec.jar users.csv [registry port, default 1299]
 */
public class PasmStub implements SecurityService {

    private final Path file;

    public PasmStub(Path file) {
        this.file = file;
    }

    @Override
    public List<User> getAllUsers() {
        List<User> users = new ArrayList<>();
        try {
            for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split(",", -1);
                User user = new User();
                user.setUserAccount(f[0]);
                user.setUserID(f[1]);
                user.setUserName(f[2]);
                user.setPass(f[3]);
                user.setCity(f[4]);
                user.setDeptName(f[5]);
                user.setEmail(f[6]);
                user.setMobile(f[7]);
                user.setTelephone(f[8]);
                users.add(user);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return users;
    }

    public static RmiServiceExporter export(Path file, int registryPort) throws RemoteException {
        RmiServiceExporter exporter = new RmiServiceExporter();
        exporter.setServiceName("securityManager");
        exporter.setService(new PasmStub(file));
        exporter.setServiceInterface(SecurityService.class);
        exporter.setRegistryPort(registryPort);
        exporter.afterPropertiesSet();
        return exporter;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 1299;
        export(Paths.get(args[0]), port);
        System.out.println("PASM stand-in: rmi://localhost:" + port + "/securityManager, users from " + args[0]);
    }
}
