package com.syvovan.HaiJiang.aop.aspect;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class LoginJectAspect {

    @Pointcut("execution(@com.syvovan.HaiJiang.aop.annotation.Login * *(..))")
    public void methodAnnotatedWithBehaviorTrace(){}

    @Around("methodAnnotatedWithBehaviorTrace()")
    public void weaveJoinPoint(ProceedingJoinPoint joinPoint){

    }
}
