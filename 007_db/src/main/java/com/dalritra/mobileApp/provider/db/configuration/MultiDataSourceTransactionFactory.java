/*
 * Makes MyBatis open each transaction as a MultiDataSourceTransaction over the given data source,
 * ignoring the requested isolation level and auto-commit flag.
 */
package com.dalritra.mobileApp.provider.db.configuration;

import javax.sql.DataSource;

import org.apache.ibatis.session.TransactionIsolationLevel;
import org.apache.ibatis.transaction.Transaction;
import org.mybatis.spring.transaction.SpringManagedTransactionFactory;

public class MultiDataSourceTransactionFactory extends SpringManagedTransactionFactory
{

    @Override
    public Transaction newTransaction(DataSource dataSource,TransactionIsolationLevel level, boolean autoCommit)
    {
        return new MultiDataSourceTransaction(dataSource);
    }

}
