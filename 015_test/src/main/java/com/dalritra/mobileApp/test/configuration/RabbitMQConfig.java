/*
 * Declares a durable queue and a direct exchange, and binds them so that messages sent to the
 * exchange with the one routing key land in the queue.
 */
package com.dalritra.mobileApp.test.configuration;

import org.springframework.amqp.core.Binding;
import org.springframework.amqp.core.BindingBuilder;
import org.springframework.amqp.core.DirectExchange;
import org.springframework.amqp.core.Queue;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.stereotype.Component;

@Configuration
@Component
public class RabbitMQConfig{
	@Autowired
	private Queue queue;
	@Autowired
	private DirectExchange directExchange;


	@Bean
	public Queue queue(){

		// With true as the durable flag, the queue survives a broker restart.
		return new Queue( "system.log", true );
	}

	@Bean
	public DirectExchange directExchange(){

		return new DirectExchange( "log.exchange" );
	}

	//实现绑定队列和交换机 to(),相当于into(),将指定队列bind到交换机上 with(),相当于路由键
	@Bean
	public Binding bindingDirect(){

		return BindingBuilder.bind( queue ).to( directExchange ).with( "log.routing.key" );
	}


}
