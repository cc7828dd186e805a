/*
 * Sends one HTTP request described by an RFParam and turns the outcome into a Msg. connectRest
 * builds the request entity, putting GET parameters in the query string and other methods'
 * parameters in a form-style body. It then picks a RestTemplate by the ribbon flag: a template
 * built per call from the time value for "no-Ribbon", or the injected bean for "Ribbon". The
 * status code and body pass to getResult, which maps them to a success or error Msg. An exception
 * along the way yields a failure Msg instead of propagating.
 */
package com.dalritra.mobileApp.common.rpc.connection;

import com.dalritra.mobileApp.common.rpc.model.Msg;
import com.dalritra.mobileApp.common.rpc.model.RFParam;
import com.dalritra.mobileApp.common.rpc.utils.LogUtils;
import com.dalritra.mobileApp.common.rpc.utils.RestTemplateConfig;
import com.dalritra.mobileApp.common.rpc.utils.TypeIsNull;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * 访问Restful类
 */
@Component
public class RestfulConnect
{
    /**
     * Tag passed to LogUtils so that error lines name this class.
     */
    private final String TAG = "com.dalritra.mobileApp.common.rpc.connection.RestfulConnect";

    /**
     * Injected template, used only on the "Ribbon" path; the "no-Ribbon" path builds its own.
     */
    @Autowired
    private RestTemplate restTemplate;

    /**
     * Returns null when TypeIsNull.typeIsNull rejects ribbon, url and method, since msg is
     * assigned only inside that branch or in the catch.
     */
    public Msg connectRest(String ribbon, RFParam rFParam,int paramTime)
    {
        Msg msg = null;
        try
        {
            ResponseEntity<?> responseEntity = null;
            String url = rFParam.getUrl();
            HttpMethod method = rFParam.getMethod();
            Map<String, Object> bodys_param = rFParam.getBodys();
            // 获取请求头
            HttpHeaders headers = rFParam.getHeaders();
            HttpEntity<?> requestEntity = null;
            if (TypeIsNull.typeIsNull(ribbon, url, method))
            {
                //处理get请求时，参数
                if (bodys_param != null && method == HttpMethod.GET)
                {
                    // Each entry is appended as key=value& with no URL encoding, so values must
                    // already be query-safe; for {a=1, b=2} this gives "a=1&b=2&".
                    StringBuffer url_param = new StringBuffer();
                    for (Map.Entry<String, Object> entry : bodys_param.entrySet())
                    {
                        String key = entry.getKey();
                        Object value =  entry.getValue();
                        url_param.append(key);
                        url_param.append("=");
                        url_param.append(value);
                        url_param.append("&");
                    }

                    String url_ = url_param.toString();
                    // An empty map leaves the builder empty and the URL untouched; otherwise the
                    // trailing '&' is cut, so the example becomes url?a=1&b=2.
                    if (!"".equals(url_))
                    {
                        url_ = url_.substring(0,url_.length()-1);
                        url = url + "?" + url_;
                    }

                    // GET sends headers only, because the parameters now travel in the URL.
                    requestEntity = new HttpEntity<Object>(headers);
                }
                //其他请求(POST/PUT等)时，参数
                else
                {
                    // setAll stores each parameter under its key as a single value, so a parameter
                    // that is itself a collection stays one entry.
                    MultiValueMap<String, Object> bodys = new LinkedMultiValueMap<String, Object>();
                    if (bodys_param != null)
                    {
                        bodys.setAll(bodys_param);
                    }

                    requestEntity = new HttpEntity<Object>(bodys, headers);
                }

                if("no-Ribbon".equals(ribbon))
                {
                    // A new template is built on each call from paramTime.
                    RestTemplate restTemplate = RestTemplateConfig.customRestTemplate(paramTime);
                    responseEntity = restTemplate.exchange(url, method, requestEntity, rFParam.getResponseType());
                }
                else if("Ribbon".equals(ribbon))
                {
                    System.out.println("负载对象 ：======" + this.restTemplate);
                    responseEntity = this.restTemplate.exchange(url, method, requestEntity, rFParam.getResponseType());
                }
                System.out.println("requestEntity = " + requestEntity);
                //获取服务调用的请求结果的状态码
                int statusCodeValue = responseEntity.getStatusCodeValue();
                Object body = responseEntity.getBody();
                // Only the status code decides success; for a 200 the body is passed along
                // unchanged.
                msg = getResult(statusCodeValue, body);
            }
        }
        catch (Exception e)
        {
            // The message text becomes the log entry, while the stack trace goes to standard
            // error.
            e.printStackTrace();
            msg = new Msg(0, "请求失败");
            LogUtils.error(TAG, e.getMessage());
        }

        return msg;
    }

    /**
     * Maps 200 to a success Msg carrying the body, and maps every other code to a failure Msg
     * whose text names the code. Codes 303, 400, 401, 403, 404 and 500 have their own text; any
     * other code, such as 302, falls to the default and gives "…未知错误:302".
     */
    private Msg getResult(int statusCodeValue, Object body)
    {
        Msg msg = null;
        try
        {
            //预处理状态码 提取返回对象
            switch (statusCodeValue)
            {
                case 200:
                    msg = new Msg(1, "请求成功", body);
                    break;
                case 303:
                    msg = new Msg(0, "请求出错，错误结果码303");
                    break;
                case 400:
                    msg = new Msg(0, "请求出错，错误结果码400");
                    break;
                case 401:
                    msg = new Msg(0, "请求出错，错误结果码401");
                    break;
                case 403:
                    msg = new Msg(0, "请求出错，错误结果码403");
                    break;
                case 404:
                    msg = new Msg(0, "请求出错，错误结果码404");
                    break;
                case 500:
                    msg = new Msg(0, "请求出错，错误结果码500");
                    break;
                default:
                    msg = new Msg(0, "请求出错，未知错误:"+statusCodeValue);
                    break;
            }
        }
        catch (Exception e)
        {
            msg = new Msg(0, "解析请求结果异常");
            LogUtils.error(TAG, e.getMessage());
        }

        return msg;
    }

	/**
	 * Standalone check that issues one GET with a plain RestTemplate and discards the reply; it
	 * bypasses connectRest and its Msg handling.
	 */
	public static void main(String[] args){
        RestTemplate restTemplate = new RestTemplate();
        String url = "http://203.0.113.10:2000/main/mianControl/WorkService/test?token=0000000001";
        restTemplate.getForObject(url, String.class);
	}
}
